// Backend stand-in: paths of the chat area (add them here with s.route(path, handler)).
package backend;

class ChatRoutes {

    static void register(BackendServer s) {
    }
}
