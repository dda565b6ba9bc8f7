package zendesk.core;

/**
 * Stand-in for the Zendesk Core SDK's anonymous identity: the name and e-mail a user is known by.
 */
public class AnonymousIdentity {

    final String email;
    final String name;

    AnonymousIdentity(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public static class Builder {
        private String email;
        private String name;

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public AnonymousIdentity build() {
            return new AnonymousIdentity(email, name);
        }
    }
}
