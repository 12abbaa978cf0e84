/*
 * Retry action that repeats the failed archive load with the same kind, append flag and category
 * values that its error listener captured.
 */
package com.sytelor.app.charsoogh.activity;

class ArchiveReloadRunnable implements Runnable {
    final ArchiveRequestErrorListener owner;

    ArchiveReloadRunnable(ArchiveRequestErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.archive.loadPosts(owner.kind, owner.append, owner.catId, owner.catName, owner.catExtra);
    }
}
