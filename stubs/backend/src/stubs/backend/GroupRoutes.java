// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.User;

/**
 * The group ("clique", UserApi "user/..."): a budget owner is the organizer, the users their budgets
 * are shared with are its members, and the group's id is the organizer's user id.
 */
final class GroupRoutes {
    /** How many members an organizer's group holds; what is left of it is remainingInvites. */
    static final int GROUP_SIZE = 5;

    private final Data data;

    GroupRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST user/getcliquedetails", new Route(true, this::details));
        routes.put("POST user/exitgroup", new Route(true, this::exit));
        routes.put("GET user/verifyInvitation/*", new Route(false, this::acceptInvitation));
    }

    /** {userId}: CliqueDTO {organizer, members, showGettingStarted} of the caller's group. */
    private Reply details(Call call) {
        String me = call.ownUserId();
        String organizerId = organizerOf(me);
        List<String> members = membersOf(organizerId);
        Map<String, Object> organizer = role(organizerId, me, organizerId);
        organizer.put("remainingInvites", Math.max(0, GROUP_SIZE - members.size()));
        return ok("Group details", obj("organizer", organizer,
                "members", members.stream().map(id -> role(id, me, organizerId)).toList(),
                "showGettingStarted", members.isEmpty()));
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
