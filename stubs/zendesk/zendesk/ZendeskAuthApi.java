package zendesk;

/**
 * Stand-in for the Zendesk auth service contract that KoinZendeskModule binds its repository to.
 */
public interface ZendeskAuthApi {
}
