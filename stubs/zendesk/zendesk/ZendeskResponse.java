package zendesk;

/**
 * Stand-in for the Zendesk aggregate response, the form in which AggregateData arrives.
 */
public class ZendeskResponse extends AggregateData {
}
