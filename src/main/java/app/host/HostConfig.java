package app.host;

/**
 * What a hosted dialog screen shows: texts, colours and the callback run when it closes.
 */
public class HostConfig {
    public String id;
    public String title;
    public String subtitle;
    public String description;
    public int color;
    public int toolbarColor;
    public Runnable onClose;
}
