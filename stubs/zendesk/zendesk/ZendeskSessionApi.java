package zendesk;

/**
 * Stand-in for the Zendesk session service contract that KoinZendeskModule binds its repository to.
 */
public interface ZendeskSessionApi {
}
