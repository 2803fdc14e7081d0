// Backend stand-in: paths of the history area (readings, curves, dashboards, reminders) (add them here with s.route(path, handler)).
package backend;

class HistoryRoutes {

    static void register(BackendServer s) {
    }
}
