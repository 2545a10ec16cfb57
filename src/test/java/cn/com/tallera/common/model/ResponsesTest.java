/*
 * Pins the behaviour of the response wrappers, the exceptions and PageList. These cover success
 * codes and their checks, the standard adapter's nesting, the JSON field names clients see, the
 * messages taken from response codes, and PageList's paging arithmetic. Each test builds its
 * objects directly, with no context or shared state.
 */
package cn.com.tallera.common.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.tallera.common.exception.KqException;
import cn.com.tallera.common.exception.KqHystrixBadRequestException;
import cn.com.tallera.common.model.response.PageList;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class ResponsesTest {

    @Test
    void respEntitiesAndTheirAdapters() {
        // success gives code 200, and isSuccess checks for that code. It returns false for null
        // rather than throwing, and false for any other code, such as a built 404.
        KqRespEntity<String> ok = KqRespEntity.success("d");
        assertEquals(200, ok.getCode());
        assertTrue(KqRespEntity.isSuccess(ok));
        assertFalse(KqRespEntity.isSuccess(null));
        assertFalse(KqRespEntity.isSuccess(KqRespEntity.<String>builder().code(404).build()));

        // The adapter wraps a whole KqRespEntity as its data, so the payload is reached through
        // two getData() calls. resultcode is the word "success", not a number.
        KqRespEntityAdapterToStandard<KqRespEntity<String>> adapted = KqRespEntityAdapterToStandard.success("d");
        assertEquals("success", adapted.getResultcode());
        assertEquals("d", adapted.getData().getData());
        assertEquals(KqRespCode.SUCCESS.getMsg(), KqRespEntityAdapterToStandard.SUCCESS.getMessage());
        // A null entity adapts to resultcode "error" with null data instead of failing.
        KqRespEntityAdapterToStandard<KqRespEntity<Object>> ofNull = KqRespEntityAdapterToStandard.adapterTo(null);
        assertEquals("error", ofNull.getResultcode());
        assertNull(ofNull.getData());

        // Serialised with fastjson2, the keys come out in lower case as resultcode and message,
        // even though the getter is getResultCode.
        assertThat(JSON.toJSONString(KqGisServiceRespEntity.makeResp(KqGisServiceRespCode.ERROR, "bad")))
                .contains("\"resultcode\":\"error\"", "\"message\":\"bad\"");
        // With SUCCESS, the payload passed to makeResp is what getResult returns.
        assertEquals(3, KqGisServiceRespEntity.makeResp(KqGisServiceRespCode.SUCCESS, 3).getResult());
        assertEquals("success", KqGisServiceRespEntity.SUCCESS.getResultCode());
    }

    @Test
    void exceptionMessages() {
        // A null message falls back to the text tied to the code, 404 here. For 599 the test
        // expects null, so an empty message gets no fallback text. A message that is given is kept
        // as is.
        assertEquals("服务实例不存在", new KqException(404, null).getMessage());
        assertNull(new KqException(599, "").getMessage());
        assertEquals("given", new KqException(404, "given").getMessage());
        // Built from a KqRespCode, the exception takes that code's number and text. The second
        // argument does not show up in the message.
        KqException byCode = new KqException(KqRespCode.INSTANTCE_NOT_EXIST, "gis-service");
        assertEquals(404, byCode.getCode());
        assertEquals("服务实例不存在", byCode.getMessage());
        // fillInStackTrace(false) leaves no frames, so the exception carries no stack trace.
        assertEquals(0, byCode.fillInStackTrace(false).getStackTrace().length);

        // Converting the Hystrix bad-request exception keeps both its code and its message.
        KqException fromHystrix = new KqHystrixBadRequestException(400, "bad request").toKqException();
        assertEquals(400, fromHystrix.getCode());
        assertEquals("bad request", fromHystrix.getMessage());
    }

    @Test
    void pageListPagingAndList() {
        // With 45 items and page 2 of size 20, the page holds items 20 to 39, total is 45 and
        // pages is ceil(45/20) = 3. Page 4 would start at item 60, past the end, so it yields an
        // empty list instead of an error.
        List<Integer> all = IntStream.range(0, 45).boxed().collect(Collectors.toList());
        PageList<Integer> second = new PageList<Integer>(2, 20).paging(all);
        assertEquals(all.subList(20, 40), second.getRecords());
        assertEquals(45, second.getTotal());
        assertEquals(3, second.getPages());
        assertThat(new PageList<Integer>(4, 20).paging(all).getRecords()).isEmpty();
        // A null list counts as a total of 0.
        assertEquals(0, new PageList<Integer>(1, 10, null).getTotal());

        JSONArray array = JSONArray.parseArray("[1,2]");
        // list replaces the content: the initial [9] is gone and only the array's 1 and 2 remain.
        // toArray returns an array equal to the one given.
        PageList<Object> listed = new PageList<Object>(1, 10, new ArrayList<>(List.of(9))).list(array);
        assertEquals(List.of(1, 2), listed.getContent());
        assertEquals(array, listed.toArray());

        // From a mybatis-plus Page with current 2, size 5 and total 12, PageList takes current as
        // index and gets ceil(12/5) = 3 pages.
        Page<String> page = new Page<>(2, 5, 12);
        page.setRecords(List.of("a"));
        PageList<String> fromPage = new PageList<>(page);
        assertEquals(2, fromPage.getIndex());
        assertEquals(3, fromPage.getPages());
    }
}
