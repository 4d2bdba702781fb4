// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.ok;

import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;

/** Links the app opens outside its own screens (UserApi "externallinks/{name}"). */
final class LinkRoutes {
    private final Data data;

    LinkRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("GET externallinks/*", new Route(true, this::link));
    }

    /** The link kept under the path's name (e.g. "youtube", the guide video); 404 for others. */
    private Reply link(Call call) {
        String url = data.externalLinks.get(call.pathParams[0]);
        if (url == null) throw fail(404, "No link named " + call.pathParams[0]);
        return ok("Link found", url);
    }
}
