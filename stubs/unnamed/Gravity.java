// Stand-in for the first-use overlay library's text placement; stored by TutorialView, no effect.
package unnamed;

public enum Gravity {
    AUTO, CENTER
}
