/*
 * Answers one Link session from test state instead of showing Plaid's screens. It takes and clears
 * the bank chosen by Plaid.linkNext, so each choice serves a single session, and it returns
 * LinkExit when no bank is waiting.
 */
package com.plaid.link;

import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkInstitution;
import com.plaid.link.result.LinkResult;
import com.plaid.link.result.LinkSuccess;
import com.plaid.link.result.LinkSuccessMetadata;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** STAND-IN (see {@link Plaid}): one Link session for a link token; {@link #link} is what the user ends it with. */
public final class PlaidHandler {
    private final LinkTokenConfiguration configuration;

    PlaidHandler(LinkTokenConfiguration configuration) {
        this.configuration = configuration;
    }

    /** LinkSuccess for the bank a test picked (then forgotten), else LinkExit. */
    LinkResult link() {
        String bank;
        List<String[]> chosen;
        synchronized (Plaid.class) {
            bank = Plaid.institution;
            chosen = Plaid.takeAccounts();
            Plaid.institution = null;
        }
        if (bank == null) return new LinkExit();
        String publicToken = "public-standin-" + configuration.getToken();
        String session = UUID.randomUUID().toString();
        String institutionId = "ins_" + Integer.toHexString(bank.hashCode() & 0xffffff);
        try {
            JSONArray accounts = new JSONArray();
            for (String[] a : chosen) {
                accounts.put(new JSONObject().put("id", UUID.randomUUID().toString()).put("name", a[0])
                        .put("mask", String.format("%04d", Math.abs(a[0].hashCode()) % 10000))
                        .put("type", a[1]).put("subtype", a[2])
                        .put("balances", new JSONObject().put("current", Double.parseDouble(a[3]))));
            }
            String json = new JSONObject().put("institution", new JSONObject().put("name", bank).put("institution_id", institutionId))
                    .put("accounts", accounts).put("link_session_id", session).put("public_token", publicToken).toString();
            return new LinkSuccess(publicToken, new LinkSuccessMetadata(new LinkInstitution(institutionId, bank),
                    Collections.emptyList(), session, json));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
