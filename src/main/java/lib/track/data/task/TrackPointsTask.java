/*
 * Runs as an AsyncTask: doInBackground copies the given points on a worker thread, then
 * onPostExecute runs on the UI thread and posts that copy to the handler as message what 0. An
 * AsyncTask instance can be executed only once, so each page needs a new task.
 */
package lib.track.data.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvotec.enterprisevehicle.responsebean.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one page of track points to the replay screen off the UI thread: the handler gets what 0
 * with the page's points as obj.
 */
public class TrackPointsTask extends AsyncTask<Void, Void, List<Point>> {
    private final Handler handler;
    private final ArrayList<Point> points;

    public TrackPointsTask(Context context, Handler handler, ArrayList<Point> points) {
        this.handler = handler;
        this.points = points;
    }

    @Override
    protected List<Point> doInBackground(Void... voids) {
        // Returns a new list, so the receiver can change it without touching the caller's list.
        return new ArrayList<>(points);
    }

    @Override
    protected void onPostExecute(List<Point> result) {
        // Message.obtain takes a pooled message with the handler as its target, and sendMessage
        // queues it on that handler's looper.
        handler.sendMessage(Message.obtain(handler, 0, result));
    }
}
