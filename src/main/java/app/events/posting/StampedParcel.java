package app.events.posting;

import ir.dorravo.messaging.MessageRepository;
import ir.dorravo.messaging.stamp.StampBase;

import java.util.List;

/**
 * A batch of events with the stamps made for it, ready to post.
 */
public final class StampedParcel extends MessageRepository {
    public StampedParcel(MessageRepository repository, List<StampBase> stamps) {
        super(repository.events, stamps);
    }
}
