// Stand-in for FML's deferred work queue: loading is single threaded here, so work runs at once.
package net.minecraftforge.fml;

public class DeferredWorkQueue {
	public static void runLater(Runnable work) {
		work.run();
	}
}
