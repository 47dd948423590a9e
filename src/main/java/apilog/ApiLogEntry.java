package apilog;

/**
 * One request that the app made and what the API answered, for the API log.
 */
public final class ApiLogEntry {

    public final String url;
    public final String request;
    public final String response;
    public final String screen;
    public final String date;
    public final String componentId;

    public ApiLogEntry(String url, String request, String response, String screen, String date, String componentId) {
        this.url = url;
        this.request = request;
        this.response = response;
        this.screen = screen;
        this.date = date;
        this.componentId = componentId;
    }
}
