package zendesk;

/**
 * Stand-in for the Zendesk account service contract that KoinZendeskModule binds its repository to.
 */
public interface ZendeskAccountApi {
}
