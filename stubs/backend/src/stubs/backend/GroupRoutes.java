// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.User;

/**
 * The group ("clique", UserApi "user/..."): a budget owner is the organizer, the users their budgets
 * are shared with are its members, and the group's id is the organizer's user id. An invitation
 * (user/sendinvite) is Pending until its link is opened (then the invitee is an Active member) or it
 * lapses (Expired); pending invitations take a slot of the group, expired ones don't.
 */
final class GroupRoutes {
    /** How many members an organizer's group holds; what is left of it is remainingInvites. */
    static final int GROUP_SIZE = 5;
    /** How long an invitation link stays valid. */
    static final int INVITATION_DAYS = 7;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private final Data data;

    GroupRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST user/getcliquedetails", new Route(true, this::details));
        routes.put("POST user/exitgroup", new Route(true, this::exit));
        routes.put("POST user/sendinvite", new Route(true, this::sendInvite));
        routes.put("POST user/cancelordeleteinvitation", new Route(true, this::cancelOrDelete));
        routes.put("POST user/removemember", new Route(true, this::removeMember));
        routes.put("GET user/verifyInvitation/*", new Route(false, this::acceptInvitation));
    }

    /** {userId}: CliqueDTO {organizer, members, showGettingStarted} of the caller's group. */
    private Reply details(Call call) {
        String me = call.ownUserId();
        String organizerId = organizerOf(me);
        List<String> members = membersOf(organizerId);
        List<Model.Invitation> open = openInvitations(organizerId);
        Map<String, Object> organizer = role(organizerId, me, organizerId);
        organizer.put("remainingInvites", remainingInvites(organizerId));
        List<Map<String, Object>> roles = new ArrayList<>(members.stream().map(id -> role(id, me, organizerId)).toList());
        for (Model.Invitation i : open) {
            Map<String, Object> r = role(data.userByEmail(i.email).id, me, organizerId);
            if (i.name != null) r.put("userName", i.name);
            r.put("status", expired(i) ? "Expired" : "Pending");
            if (i.expiry != null) r.put("expiry", i.expiry);
            roles.add(r);
        }
        return ok("Group details", obj("organizer", organizer, "members", roles,
                "showGettingStarted", roles.isEmpty()));
    }

    /**
     * SendInviteReq {userId, inviteeEmail, inviteeName, isReSendInvite}: the organizer invites someone
     * to the group (the invitee gets an account if they have none, the link by email), or sends an
     * open invitation again with a new link and expiry. Messages are "title:message"; a resend's
     * message carries the new expiry as "[ISO date]".
     */
    private Reply sendInvite(Call call) {
        String me = call.ownUserId();
        if (!organizerOf(me).equals(me)) throw fail(422, "Not allowed:Only the organizer of the group can invite members.");
        String email = Data.normaliseEmail(call.required("inviteeEmail"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Invalid email:Enter a valid email address.");
        User invitee = data.userByEmail(email);
        if (invitee != null && invitee.id.equals(me)) throw fail(422, "Not allowed:You can't invite yourself.");
        Model.Invitation open = openInvitations(me).stream().filter(i -> i.email.equals(email)).findFirst().orElse(null);
        if (call.flag("isReSendInvite")) {
            if (open == null) throw fail(422, "No invitation:There is no open invitation for " + email + ".");
            data.invitations.remove(open.token);
            open.token = data.newToken();
            open.expiry = ZonedDateTime.now(ZoneOffset.UTC).plusDays(INVITATION_DAYS).format(ISO);
            data.invitations.put(open.token, open);
            System.out.println("Invitation link for " + email + ": " + link(data, open));
            return ok("Invitation sent:The invitation to " + email + " was sent again. It expires on [" + open.expiry + "].", obj("email", email));
        }
        if (invitee != null && membersOf(me).contains(invitee.id)) throw fail(422, "Already a member:" + email + " is already in your group.");
        if (open != null && !expired(open)) throw fail(422, "Already invited:" + email + " has a pending invitation.");
        if (open != null) data.invitations.remove(open.token); // an expired one is replaced
        if (remainingInvites(me) <= 0) throw fail(422, "No invites left:Your group is full. Remove a member or cancel an invitation first.");
        if (invitee == null) invitee = data.createUser(email);
        Model.Invitation invitation = new Model.Invitation();
        invitation.token = data.newToken();
        invitation.groupId = me;
        invitation.email = email;
        invitation.name = call.str("inviteeName");
        invitation.expiry = ZonedDateTime.now(ZoneOffset.UTC).plusDays(INVITATION_DAYS).format(ISO);
        data.invitations.put(invitation.token, invitation);
        System.out.println("Invitation link for " + email + ": " + link(data, invitation));
        return ok("Invitation sent:An invitation to join your group was sent to " + email + ".", obj("email", email));
    }

    /** {userId, groupId, inviteeId}: the organizer cancels a pending invitation or deletes an expired one. */
    private Reply cancelOrDelete(Call call) {
        String me = call.ownUserId();
        if (!me.equals(call.required("groupId"))) throw fail(422, "Not allowed:Only the organizer of the group can do this.");
        User invitee = data.users.get(call.required("inviteeId"));
        Model.Invitation open = invitee == null ? null
                : openInvitations(me).stream().filter(i -> i.email.equals(invitee.email)).findFirst().orElse(null);
        if (open == null) throw fail(422, "Not found:There is no open invitation for this user.");
        data.invitations.remove(open.token);
        return expired(open)
                ? ok("Invitation deleted:The expired invitation of " + invitee.email + " was deleted.", obj("inviteeId", invitee.id))
                : ok("Invitation cancelled:The invitation to " + invitee.email + " was cancelled.", obj("inviteeId", invitee.id));
    }

    /** {memberId, groupId, userId}: the organizer removes a member; their access to the group's budgets ends. */
    private Reply removeMember(Call call) {
        String me = call.ownUserId();
        if (!me.equals(call.required("groupId"))) throw fail(422, "Not allowed:Only the organizer of the group can remove members.");
        String memberId = call.required("memberId");
        if (!membersOf(me).contains(memberId)) throw fail(422, "Not a member:This user is not a member of your group.");
        data.budgetsOwnedBy(me).forEach(b -> b.memberIds.remove(memberId));
        User member = data.users.get(memberId);
        return ok("Member removed:" + (member.displayName != null ? member.displayName : member.email) + " was removed from your group.", obj("memberId", memberId));
    }

    /** Whether two users are in one group (one organizes it, or both are its members). */
    static boolean sameGroup(Data data, String userId, String otherId) {
        GroupRoutes g = new GroupRoutes(data);
        String organizer = g.organizerOf(userId);
        return organizer.equals(g.organizerOf(otherId)) || organizer.equals(otherId) || g.organizerOf(otherId).equals(userId);
    }

    /** The invitation's link, mailed to the invitee (printed to the log) under the server's own address. */
    static String link(Data data, Model.Invitation i) {
        return data.url + "verifyclique?userId=" + data.userByEmail(i.email).id + "&groupId=" + i.groupId + "&token=" + i.token;
    }

    /** The organizer's invitations whose link was not opened, in the order sent. */
    private List<Model.Invitation> openInvitations(String organizerId) {
        return data.invitations.values().stream().filter(i -> i.groupId.equals(organizerId) && !i.accepted)
                .sorted(java.util.Comparator.comparing(i -> i.expiry == null ? "" : i.expiry)).toList();
    }

    private static boolean expired(Model.Invitation i) {
        return i.expiry != null && ZonedDateTime.parse(i.expiry, ISO.withZone(ZoneOffset.UTC)).isBefore(ZonedDateTime.now(ZoneOffset.UTC));
    }

    /** The group's free slots: members and pending invitations take one each. */
    private int remainingInvites(String organizerId) {
        long pending = openInvitations(organizerId).stream().filter(i -> !expired(i)).count();
        return (int) Math.max(0, GROUP_SIZE - membersOf(organizerId).size() - pending);
    }

    /** {memberId, groupId, userId}: the caller leaves the group; their access to its budgets ends. */
    private Reply exit(Call call) {
        String me = call.ownUserId();
        String groupId = call.required("groupId");
        if (!me.equals(call.str("memberId")) || !membersOf(groupId).contains(me)) {
            throw fail(422, "You are not a member of this group");
        }
        data.budgetsOwnedBy(groupId).forEach(b -> b.memberIds.remove(me));
        return ok("You left the group", obj("groupId", groupId));
    }

    /**
     * GET user/verifyInvitation/{userId}/{groupId}/{token}: the invited user opens the emailed link and
     * joins the group: the organizer's budgets are shared with them. Messages are "title:message".
     */
    private Reply acceptInvitation(Call call) {
        if (call.pathParams.length != 3) throw fail(404, "Not found");
        Model.Invitation invitation = data.invitations.get(call.pathParams[2]);
        User user = data.users.get(call.pathParams[0]);
        if (invitation == null || !invitation.groupId.equals(call.pathParams[1]) || user == null
                || !user.email.equals(invitation.email)) {
            throw fail(422, "Invalid link:This invitation link is not valid. Ask the organizer for a new one.");
        }
        if (invitation.accepted) throw fail(422, "Already joined:You have already accepted this invitation.");
        if (expired(invitation)) throw fail(422, "Invitation expired:This invitation has expired. Ask the organizer to send it again.");
        invitation.accepted = true;
        data.budgetsOwnedBy(invitation.groupId).forEach(b -> { if (!b.memberIds.contains(user.id)) b.memberIds.add(user.id); });
        User organizer = data.users.get(invitation.groupId);
        String name = organizer.displayName != null ? organizer.displayName : organizer.email;
        return ok("Welcome to the team:You have joined " + name + "'s group.", obj("groupId", invitation.groupId));
    }

    /** The owner of a budget shared with the user, else the user themself. */
    private String organizerOf(String userId) {
        return data.budgetsSharedWith(userId).stream().map(b -> b.ownerId).findFirst().orElse(userId);
    }

    /** Everyone the organizer's budgets are shared with, each once, in order. */
    private List<String> membersOf(String organizerId) {
        return data.budgetsOwnedBy(organizerId).stream().flatMap(b -> b.memberIds.stream()).distinct().toList();
    }

    /** UserRoleDTO of an active organizer or member. */
    private Map<String, Object> role(String userId, String me, String groupId) {
        User u = data.users.get(userId);
        return obj("userId", u.id, "userName", u.displayName != null ? u.displayName : u.email,
                "userEmail", u.email, "isCurrentUser", u.id.equals(me), "status", "Active", "groupId", groupId);
    }
}
