/*
 * Runs on the Looper thread each time the timer thread posts a tick. It counts down every
 * scheduled timer in the queue, fires those that reach zero and resets them for the next period.
 * It then merges timers queued during the pass, prunes cancelled ones when flagged, and disarms
 * the thread when nothing is left. It reads and writes TimerQueue's fields directly.
 */
package app.timer;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

class TimerHandler extends Handler {
	final DelayedAction.TimerQueue queue;

	TimerHandler(DelayedAction.TimerQueue queue2) {
		queue = queue2;
	}

	@Override
	public void handleMessage(Message msg) {
		// Set before iterating, so enqueue and dequeue called from callbacks divert to deferred
		// and dirty instead of changing pending.
		queue.dispatching = true;
        for(DelayedAction itr: queue.pending){
        	if(itr.scheduled){
        		itr.remaining--;
        		if(itr.remaining == 0){
        			// Because the reset comes before onFire, a callback that reschedules or
        			// cancels its own timer overrides this reset.
        			itr.remaining = itr.ticks;
        			if(itr.callback != null){
        				itr.callback.onFire(itr.argument);
        			}
        		}
        	}
        }	
        queue.dispatching = false;
        // Timers scheduled during dispatch are merged in afterwards.
        for(DelayedAction itr: queue.deferred){
        	queue.pending.add(itr);
        }
        queue.deferred.clear();
        
        // Drops timers cancelled during dispatch, using the iterator's remove since pending is
        // being walked.
        if(queue.dirty){
        	Iterator<DelayedAction> iter = queue.pending.iterator();
        	while(iter.hasNext()){
        		if(!iter.next().scheduled){
        			iter.remove();
        		}
        	}        	
        	queue.dirty = false;
        }

        // With no timers left, the thread stops posting ticks until enqueue arms it again.
        if(queue.pending.size() == 0){
        	queue.thread.disarm();
        }
	}
}
