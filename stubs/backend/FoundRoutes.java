// Backend stand-in: paths of the found area (add them here with s.route(path, handler)).
package backend;

class FoundRoutes {

    static void register(BackendServer s) {
    }
}
