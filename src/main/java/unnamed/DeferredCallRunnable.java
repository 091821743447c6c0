/*
 * When run, turns the loading state of the given controller off through setLoading(false).
 */
package unnamed;

public class DeferredCallRunnable
  implements Runnable
{
  public final LoadingController controller;
  
  public DeferredCallRunnable(LoadingController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public void run()
  {
    this.controller.setLoading(false);
  }
}
