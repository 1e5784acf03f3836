/*
 * Runs on the Handler's thread for each tick message and counts down every running CountdownTask.
 * When a count reaches zero, it reloads the count and fires the callback. It then merges tasks
 * started during dispatch and removes cancelled ones, and disarms the ticker once none remain.
 */
package com.zenvotec.blebluetooth.timer;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

class QueueHandler extends Handler {
	final CountdownTask.TaskQueue queue;
	QueueHandler(CountdownTask.TaskQueue q_) { this.queue = q_; }
	@Override
	public void handleMessage(Message msg) {
		nextTick: { // tick for all task
			Iterator<CountdownTask> it;
			
			// While this flag is set, enqueue adds to pending and dequeue only marks
			// removalPending, so the active list is never changed mid-iteration.
			queue.dispatching = true;
			
			it = queue.active.iterator();
			while(it.hasNext()) {
				CountdownTask task = it.next();
				if((null != task) && (true == task.running)) {
					// Example: ticks 5 (50 ms) counts 5→4→3→2→1→0; the fifth message fires the
					// callback and resets remaining to 5.
					if(0 == --task.remaining) {
						// reset counter
						task.remaining = task.ticks;
						if(null != task.callback)
							task.callback.onResult(task.arg);
						}
					}
				}
           queue.dispatching = false;
			
			it = queue.pending.iterator();
			while(it.hasNext()) {
				queue.active.add(it.next());
			}
			queue.pending.clear();
			
			if(true == queue.removalPending) {
				// Actual removal of task
				it = queue.active.iterator();
				while(it.hasNext()) {
					if(false == it.next().running) {
						it.remove();
					}
				}
				queue.removalPending = false;
			}
			} //nextTick
		if(0 == queue.active.size()) queue.ticker.disarm();
	} //handleMessage
} // QueueHandler
