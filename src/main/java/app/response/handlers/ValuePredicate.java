package app.response.handlers;

import io.reactivex.functions.Predicate;
import profile2.ProfileResponse;

/**
 * Passes a profile whose personal details carry personal data, the source of the profile's
 * directory-listing row.
 */
public final class ValuePredicate implements Predicate<ProfileResponse> {
    public static final ValuePredicate INSTANCE = new ValuePredicate();

    @Override
    public boolean test(ProfileResponse response) {
        ProfileResponse.PersonalDetails details = response.getPersonalDetails();
        return details != null && details.getPersonalData() != null;
    }
}
