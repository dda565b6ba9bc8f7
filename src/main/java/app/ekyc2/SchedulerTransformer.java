package app.ekyc2;

import java.util.List;

import app.rx.mappers.OrderMapper;
import app.article.ui.BillsMapper;
import py.o_2;
import py.t_2;
import py.u_2;

public final class SchedulerTransformer implements u_2 {
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override
    public t_2 a(o_2 observable) {
        return observable.flatMap(OrderMapper.sphereOrderMapper).retryWhen(BillsMapper.FALLBACK_MAPPER).subscribeOn(lz.a_2.c).observeOn(qy.a_2.a());
    }

    /**
     * offset counts back from the end and must be negative: -1 gives the last element, -size the
     * first; 0 or less than -size makes List.get throw IndexOutOfBoundsException.
     */
    public static Object elementFromEnd(List list, int offset) {
        return list.get(list.size() + offset);
    }
}
