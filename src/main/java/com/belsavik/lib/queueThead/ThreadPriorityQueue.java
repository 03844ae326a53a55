package com.belsavik.lib.queueThead;

import java.util.PriorityQueue;

/**
 * Runs the added threads one after another on a worker thread, lowest priority number first
 * (equal numbers in the order added); each thread is started and joined before the next.
 * removeAll drops the threads not yet started and stops the worker after the current one.
 */
public class ThreadPriorityQueue {
    private final PriorityQueue<Entry> mQueue = new PriorityQueue<>();
    private long mSequence = 0;
    private Thread mWorker;

    private ThreadPriorityQueue() {
    }

    public synchronized void addThread(Thread thread, int priority) {
        mQueue.add(new Entry(thread, priority, mSequence++));
    }

    public synchronized void run() {
        if (mWorker != null && mWorker.isAlive()) {
            return;
        }
        mWorker = new Thread(new Runnable() {
            @Override
            public void run() {
                Entry entry;
                while (!Thread.currentThread().isInterrupted() && (entry = next()) != null) {
                    entry.thread.start();
                    try {
                        entry.thread.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "ThreadPriorityQueue");
        mWorker.start();
    }

    public synchronized void removeAll() {
        mQueue.clear();
        if (mWorker != null) {
            mWorker.interrupt();
            mWorker = null;
        }
    }

    private synchronized Entry next() {
        return mQueue.poll();
    }

    private static class Entry implements Comparable<Entry> {
        final Thread thread;
        final int priority;
        final long sequence;

        Entry(Thread thread, int priority, long sequence) {
            this.thread = thread;
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Entry other) {
            if (priority != other.priority) {
                return priority < other.priority ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }

    public static class QueueBuilder {
        public ThreadPriorityQueue create() {
            return new ThreadPriorityQueue();
        }
    }
}
