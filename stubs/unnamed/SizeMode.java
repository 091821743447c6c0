// Stand-in for the first-use overlay library's focus size; stored by TutorialView, no effect.
package unnamed;

public enum SizeMode {
    MINIMUM, NORMAL
}
