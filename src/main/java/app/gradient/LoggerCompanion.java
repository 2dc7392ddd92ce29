package app.gradient;

/** The logger's companion holder (it has no members). */
public final class LoggerCompanion {
}
