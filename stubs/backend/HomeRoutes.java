// Backend stand-in: paths of the home area (add them here with s.route(path, handler)).
package backend;

class HomeRoutes {

    static void register(BackendServer s) {
    }
}
