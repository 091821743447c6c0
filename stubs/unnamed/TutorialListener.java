// Stand-in for the first-use overlay library's listener: told the tutorial id when an overlay is clicked away.
package unnamed;

public interface TutorialListener {
    void onDismiss(String tutorialId);
}
