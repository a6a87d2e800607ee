package li.vin.my.apikit.models

/** Sent as the empty JSON object {}. */
class EmptyPayload
