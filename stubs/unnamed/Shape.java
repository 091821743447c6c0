// Stand-in for the first-use overlay library's highlight shape; stored by TutorialView, no effect.
package unnamed;

public enum Shape {
    CIRCLE, RECTANGLE
}
