package zendesk;

/**
 * Stand-in for the Zendesk csat service contract that KoinZendeskModule binds its repository to.
 */
public interface ZendeskCsatApi {
}
