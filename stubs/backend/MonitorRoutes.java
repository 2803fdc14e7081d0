// Backend stand-in: paths of the monitor area (add them here with s.route(path, handler)).
package backend;

class MonitorRoutes {

    static void register(BackendServer s) {
    }
}
