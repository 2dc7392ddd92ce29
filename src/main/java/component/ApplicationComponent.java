package component;

/** The application's singleton component, as BaseApp sees it. */
public interface ApplicationComponent {
}
