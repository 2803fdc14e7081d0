// Backend stand-in: paths of the archive area (add them here with s.route(path, handler)).
package backend;

class ArchiveRoutes {

    static void register(BackendServer s) {
    }
}
