package li.vin.my.apikit.models

/** The alert's settings as the API sends them, keyed by name. */
typealias AlertConfig = Map<String, Any?>
