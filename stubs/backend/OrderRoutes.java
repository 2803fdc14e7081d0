// Backend stand-in: paths of the order area (add them here with s.route(path, handler)).
package backend;

class OrderRoutes {

    static void register(BackendServer s) {
    }
}
