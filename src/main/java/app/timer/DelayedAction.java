/*
 * Repeating timers driven by one shared background thread: every DelayedAction ticks on a 200 ms
 * period and fires its callback each time its countdown runs out. schedule converts a delay to
 * ticks and enqueues the timer into the static TimerQueue. While armed, the TimerThread sleeps one
 * period and posts a message, and TimerHandler walks the pending list, decrementing and firing.
 * Timers added or cancelled during that walk go through the deferred list or the dirty flag, so
 * the list is never modified while it is being iterated. The queue disarms the thread once no
 * timers remain.
 */
package app.timer;

import android.os.Handler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class DelayedAction {
	 static class TimerQueue {
		private TimerQueue(int delayMs) {
			// The handler is built without a Looper argument, so it runs on the Looper of
			// whichever thread first initializes DelayedAction, and that thread must have one.
			TimerHandler handler = new TimerHandler(this);
			thread = new TimerThread(delayMs);
			// The thread starts before setHandler, but it waits until armed and checks for a null
			// handler before posting.
			thread.start();
			thread.setHandler(handler);
		}

		private void
		enqueue(DelayedAction timer) {
			// Duplicates are ignored across both lists, so a timer appears at most once.
			if (pending.indexOf(timer) >= 0)
				return;
			if (deferred.indexOf(timer) >= 0)
				return;

			// While the handler is iterating pending, new timers go to deferred, and the handler
			// merges them after its loop.
			if (dispatching)
				deferred.add(timer);
			else {
				pending.add(timer);
				// Only the first pending timer needs to arm the thread; later ones find it already
				// armed.
				if (pending.size() == 1)
					thread.arm();
			}
		}

		/**
		 * Removal from pending is postponed during dispatch; dirty makes the handler drop every
		 * unscheduled timer after its loop.
		 */
		private void dequeue(DelayedAction timer) {
			if (deferred.remove(timer))
				return;
			else if (!dispatching)
				pending.remove(timer);
			else
				dirty = true;
		}

		TimerThread thread = null;
		LinkedList<DelayedAction> pending = new LinkedList<DelayedAction>();
		LinkedList<DelayedAction> deferred = new LinkedList<DelayedAction>();
		boolean dispatching = false;
		boolean dirty = false;
	}

	   /**
	    * Tick length in milliseconds; every delay is rounded down to a whole number of ticks.
	    */
	   private static final int PERIOD_MS = 200;

	 private static TimerQueue queue = new TimerQueue(PERIOD_MS);

	   /**
	    * ticks is the period in ticks; remaining counts down to zero and is then reset to ticks,
	    * so a timer repeats until cancelled.
	    */
	   int            ticks     = 0;
	   int            remaining = 0;
	   boolean        scheduled = false;
	   Object         argument  = null;
	   Callback       callback  = null;

	   public DelayedAction() {
	      super();
	   }
	   
	   public DelayedAction(Callback callback_) {
	      this(callback_, null);	  
	   }
	   
	   

	   public DelayedAction(Callback callback_, Object arg) {
		      this();
		      
		      argument = arg;
		      callback = callback_;
		   }

	   public boolean isScheduled() {
	      return scheduled;
	   }

	   /**
	    * For example, 3 ticks left gives 600 ms; an unscheduled timer gives 0.
	    */
	   public int getRemainingMs() {
	      return scheduled ? remaining * PERIOD_MS : 0;
	   }


	   /**
	    * Clearing scheduled first means the handler, which checks that flag, skips this timer even
	    * later in the current pass.
	    */
	   public void cancel() {
	      if (scheduled) {
	         scheduled = false;
	         queue.dequeue(this);
	      }
	   }

	/**
	 * Both short forms reuse the stored argument; this one also reuses the stored callback, so it
	 * returns false if none was given.
	 */
	public boolean schedule(int delay) {
		return schedule(delay, callback, argument);
	}
	   
   public boolean schedule(int delay, Callback callback) {
	return schedule(delay, callback, argument);
}

public boolean schedule(int delay_, Callback callback_, Object arg) {	
     // A null callback rejects the call without changing any state.
     if (callback_ == null)
        return false;

     callback  = callback_;
     argument  = arg;

     // Integer division with a floor of one tick: 450 ms gives 2 ticks and fires every 400 ms,
     // while 150 ms gives 0, which is raised to 1.
     ticks = delay_ / PERIOD_MS;
     if (ticks == 0)
        ticks = 1;

     remaining = ticks;

     // Rescheduling an active timer only resets its period and countdown; it is not added to the
     // queue again.
     if(scheduled == false){
    	 scheduled = true;
    	 queue.enqueue(this);
     }
     
     return true;	
	}

   

   static class TimerThread extends Thread {
	      TimerThread(int delay_) {
	    	 delayMs = delay_;
	      }

	      void setHandler(Handler handler_){
	    	 synchronized(this){
	    		handler = handler_;
	    	 }
	      }

	   	  /**
	   	   * Only clears the flag; a sleep already under way still ends with one more posted
	   	   * message.
	   	   */
	   	  void disarm() {
	   		synchronized(this){
	   	      if(armed)
	   	  	  	armed = false;		
	   		}	
	   	}
	      void arm() {
	   		  synchronized(this){
	   			if(armed == false){  
	   				armed = true;
	   				// Wakes run() from its wait once the first timer is queued.
	   				this.notify();
	   			}	
	   		  }
	   	  }
	      
	      @Override
	      public void run() {
	         this.setName("timer thread");

	         while(true){
	             // Wait until armed with a non-zero period.
	             while(true){
	            	 synchronized(this){
	            		 if(armed && delayMs != 0)
	            	 		break;
	            	 	else
	            	 		try {
	            	 			this.wait();
							} catch (InterruptedException e) {									
							} 
	            	 }
	             }

	             // Sleeps one period, then posts message 0; the wait loop runs again before the
	             // next sleep, so disarming stops ticks after the current one.
	             if(delayMs > 0){
	            	 try{
	            		 TimeUnit.MILLISECONDS.sleep(delayMs);
	            	 }catch(InterruptedException e){
	            		
	            	 }
	            	 
	            	 synchronized(this){
	                     if(handler != null){
	                          handler.sendEmptyMessage(0);
	                     }
	            	 } 
	             }
	         }
	      }

	      private boolean armed = false;
	      private int     delayMs = 0;
	      private Handler handler;
	   }

}
