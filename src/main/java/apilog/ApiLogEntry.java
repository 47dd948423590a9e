package apilog;

/** One request that the app logs for its debug mode: what was sent, what came back, and where. */
public final class ApiLogEntry {

    public final String url;
    public final String request;
    public final String response;
    public final String label;
    public final String date;
    public final String componentId;

    public ApiLogEntry(String url, String request, String response, String label, String date, String componentId) {
        this.url = url;
        this.request = request;
        this.response = response;
        this.label = label;
        this.date = date;
        this.componentId = componentId;
    }
}
