package com.plaid.link;

import android.app.Application;
import com.plaid.link.configuration.LinkTokenConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for Plaid Link's entry point (com.plaid.link:sdk-core 5.5.6), whose Link flow shows Plaid's
 * web screens and talks to Plaid and the user's bank, which can't run here. It replaces Plaid, PlaidHandler
 * and FastOpenPlaidLink, the members the app calls; the result and configuration classes are the real ones.
 * Link hands back what the user chose: nothing is linked by default (the user leaves Link: LinkExit) unless
 * a test's own call picks the bank and its accounts ({@link #linkNext}). A link then answers LinkSuccess with
 * the public token "public-standin-&lt;link token&gt;" (the backend stand-in exchanges only tokens made from
 * link tokens it issued) and metadata JSON in Link's shape: institution, accounts (id, name, mask, type,
 * subtype, and the balance the bank reports), link_session_id and public_token.
 */
public final class Plaid {
    public static final Plaid INSTANCE = new Plaid();

    static String institution;
    static final List<String[]> accounts = new ArrayList<>();

    private Plaid() {}

    public static PlaidHandler create(Application application, LinkTokenConfiguration configuration) {
        return new PlaidHandler(configuration);
    }

    /**
     * The bank the user links in the next Link flow, with its accounts as "name:type:subtype:balance"
     * (Plaid's account types, e.g. "Everyday Checking:depository:checking:1250.50").
     */
    public static synchronized void linkNext(String institutionName, String... accountSpecs) {
        institution = institutionName;
        accounts.clear();
        for (String spec : accountSpecs) accounts.add(spec.split(":"));
    }

    /** Forgets the chosen bank: Link is left without linking. */
    public static synchronized void reset() {
        institution = null;
        accounts.clear();
    }

    static synchronized List<String[]> takeAccounts() {
        List<String[]> taken = new ArrayList<>(accounts);
        accounts.clear();
        return Collections.unmodifiableList(taken);
    }
}
