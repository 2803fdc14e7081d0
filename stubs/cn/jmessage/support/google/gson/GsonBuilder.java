// Stand-in for the Gson bundled in the JMessage SDK (cn.jmessage.support.google.gson): hands on to
// com.google.gson.GsonBuilder.
package cn.jmessage.support.google.gson;

public final class GsonBuilder {
    private final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();

    public GsonBuilder serializeNulls() {
        builder.serializeNulls();
        return this;
    }

    public Gson create() {
        return new Gson(builder.create());
    }
}
