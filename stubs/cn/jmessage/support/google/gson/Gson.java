// Stand-in for the Gson bundled in the JMessage SDK (cn.jmessage.support.google.gson): hands on to
// com.google.gson.Gson.
package cn.jmessage.support.google.gson;

public final class Gson {
    private final com.google.gson.Gson gson;

    Gson(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
