/*
 * Joins the stamp list built by ParcelStamper with a MessageRepository of converted events,
 * producing a StampedParcel. sendEvents uses it as the map step between stamping and sending, and
 * a null list fails the check.
 */
package app.events.posting;

import java.util.List;

import ir.dorravo.messaging.MessageRepository;

public final class EventBatchMapper<T, R>
implements io.reactivex.rxjava3.functions.Function<T, R> {
    public final MessageRepository repository;

    public EventBatchMapper(MessageRepository messageRepository) {
        this.repository = messageRepository;
    }

    @Override
    public Object apply(Object object) {
        List list = (List)object;
        MessageRepository messageRepository = this.repository;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "it");
        return new StampedParcel(messageRepository, list);
    }
}
