// Backend stand-in: paths of the consult area (add them here with s.route(path, handler)).
package backend;

class ConsultRoutes {

    static void register(BackendServer s) {
    }
}
