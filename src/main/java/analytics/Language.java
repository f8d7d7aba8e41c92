package analytics;

/**
 * The note naming conventions the settings offer: C D E (English), Do Ré Mi (French) and До Ре Ми
 * (Russian). The stored preference "noteNamingConvention" is the ordinal.
 */
public enum Language {
    English,
    French,
    Russian
}
