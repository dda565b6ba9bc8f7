package passport

/** Reply to a Sphere travel passport activation. */
class ActivatePassportResponse
