/*
 * Hands a new paged list to the adapter's AsyncPagedListDiffer in three cases. With null, the
 * current list is removed. When neither differ.e nor differ.f holds a list, the new one is
 * installed directly. Otherwise the old and new lists are compared by a job run through
 * differ.b.a. Every call first increments differ.g, and the job receives that number.
 */
package app.observer;

// androidx.paging AsyncPagedListDiffer.submitList internals inlined into LiveDataObserver case 7 by the shrinker;
// they use private library members, so they cannot compile; the app calls PagedListAdapter.submitList instead.
final class LiveDataObserverLibraryCopies {
    void submitList(androidx.paging.PagedListAdapter transactionsAdapter, androidx.paging.PagedList pagedList) {
                    // Hands the new paged list to the adapter's differ.
                    androidx.paging.AsyncPagedListDiffer differ = transactionsAdapter.a;
                    // A null list skips this check. The first list records its o() value in
                    // differ.d, and a later list whose o() differs is refused with the exception.
                    if (pagedList != null) {
                        if (differ.e == null && differ.f == null) {
                            differ.d = pagedList.o();
                        } else if (pagedList.o() != differ.d) {
                            throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
                        }
                    }
                    // The incremented value goes to the diff job. For example, if differ.g held 2,
                    // this submit passes 3.
                    int generation = ++differ.g;
                    androidx.paging.PagedList shownList = differ.e;
                    // Submitting the list already held in differ.e changes nothing beyond the
                    // counter.
                    if (pagedList != shownList) {
                        androidx.paging.PagedList snapshotList = differ.f;
                        androidx.paging.PagedList previousList = snapshotList != null ? snapshotList : shownList;
                        if (pagedList == null) {
                            // The count is read before differ.e or differ.f is cleared, and that
                            // earlier count is what onRemoved reports.
                            int itemCount = differ.a();
                            androidx.paging.PagedList removedList = differ.e;
                            if (removedList != null) {
                                removedList.y(differ.h);
                                differ.e = null;
                            } else if (differ.f != null) {
                                differ.f = null;
                            }
                            differ.a.onRemoved(0, itemCount);
                            differ.b(previousList, null, null);
                        } else if (shownList == null && snapshotList == null) {
                            differ.e = pagedList;
                            pagedList.e(null, differ.h);
                            differ.a.onInserted(0, pagedList.size());
                            differ.b(null, pagedList, null);
                        } else {
                            // The held list is moved out of differ.e into differ.f. It is wrapped
                            // in u1.o_2 unless its s() is true.
                            if (shownList != null) {
                                shownList.y(differ.h);
                                androidx.paging.PagedList detachedList = differ.e;
                                differ.f = !detachedList.s() ? new u1.o_2<>(detachedList) : detachedList;
                                differ.e = null;
                            }
                            androidx.paging.PagedList oldSnapshot = differ.f;
                            // Past this point differ.f must hold a list and differ.e must be
                            // empty.
                            if (oldSnapshot == null || differ.e != null) {
                                throw new IllegalStateException("must be in snapshot state to diff");
                            }
                            // The new list gets the same treatment as the old one: it is used as
                            // it is when s() is true and wrapped otherwise. Both lists then go
                            // with the counter value into the job.
                            androidx.paging.PagedList newSnapshot = pagedList.s() ? pagedList : new u1.o_2<>(pagedList);
                            differ.b.a.execute(new u1.b_2(differ, oldSnapshot, newSnapshot, generation, pagedList, null));
                        }
                    }
    }
}
