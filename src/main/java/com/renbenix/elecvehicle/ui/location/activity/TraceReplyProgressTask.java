/*
 * Keeps the replay seek bar in step with the moving marker by setting its progress to the
 * overlay's current point index on the UI thread.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.renbenix.elecvehicle.R;

class TraceReplyProgressTask implements Runnable {
    final double progress;
    final TraceReplyMoveListener owner;

    TraceReplyProgressTask(TraceReplyMoveListener owner, double progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.owner.activity.movingOverlay.getPosition();
        int index = this.owner.activity.movingOverlay.getIndex();
        this.owner.activity.mSeekBar.setProgress(index);
        // A reported value of zero marks the end of the replay: the seek bar is re-enabled, the
        // button returns to its replay state and progress jumps to pointCount.
        if (progress == 0.0D) {
            this.owner.activity.mSeekBar.setEnabled(true);
            this.owner.activity.replayButton.setText("回放");
            this.owner.activity.replayButton.setBackgroundResource(R.drawable.icon_alarm_inquery);
            this.owner.activity.mSeekBar.setProgress(this.owner.activity.pointCount);
        }

    }
}
