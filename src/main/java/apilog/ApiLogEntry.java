package apilog;

/**
 * One request of the API log: what was asked, what came back, from which screen and when.
 */
public final class ApiLogEntry {

    public final String url, title, response, screen, time, request;

    public ApiLogEntry(String url, String title, String response, String screen, String time, String request) {
        this.url = url;
        this.title = title;
        this.response = response;
        this.screen = screen;
        this.time = time;
        this.request = request;
    }
}
