// Replacement for the animal library's ActivityPattern: when a mob sleeps (DIURNAL: at night).
package renmevia.newaquariuslibs.enums;

public enum ActivityPattern {
    DIURNAL
}
