package zendesk;

/**
 * Stand-in for the Zendesk aggregate data that ZendeskUploadViewModel hands on as it came.
 */
public class AggregateData {
}
