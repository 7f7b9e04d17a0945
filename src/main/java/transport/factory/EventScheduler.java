/*
 * Takes an event for a named transport backend and, on the executor, looks the backend up and lets
 * it prepare the event. It then persists the event and schedules an upload inside the
 * WorkScheduler's critical section. The outcome goes to the TransportCallback: null on success, or
 * the exception that stopped it.
 */
package transport.factory;

import runtime.EventInternal;
import runtime.TransportContext;
import runtime.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import scheduling.EventStore;

import synchronization.WorkScheduler;

import api.TransportCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * 为一个后端调用注册一个或多个{@link EventInternal}
 * 需要上传到后端, 该类用于负责安排何时发送这些事件
 */
public class EventScheduler implements EventDispatcher {

    /**
     * 日志TAG
     */
    private static final Logger LOGGER =
            Logger.getLogger(TransportRuntime.class.getName());

    /**
     * 线程池
     */
    private final Executor executor;
    /**
     * 用于管理各类TransportBackend
     */
    private final BackendRegistry backends;
    /**
     * 在事件持久化后安排上传
     */
    private final EventStore eventStore;
    /**
     * 持久化器接口, 用于保存事件上下文和事件到持久化存储
     */
    private final persistence.EventStore eventSaver;

    private final WorkScheduler workScheduler;

    public EventScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            persistence.EventStore eventSaver,
            WorkScheduler workScheduler) {
        this.executor = executor;
        this.backends = backendRegistry;
        this.eventStore = eventStore;
        this.eventSaver = eventSaver;
        this.workScheduler = workScheduler;
    }

    /**
     * 上下文接口: 用于描述事件的上下文信息
     * 事件内部对象: 事件内部对象
     * 回调接口: 配合上传结果的回调
     *
     * 分发事件
     * 将事件交给对应的后端进行处理
     * 无论事件是否成功分发, 都会调用callback对象的onSchedule方法
     *
     * @param transportContext 事件上下文
     * @param event 事件对象
     * @param onSchedule 调度回调接口
     */
    @Override
    public void dispatch(
            TransportContext transportContext,
            EventInternal event,
            TransportCallback onSchedule) {
        // dispatch returns at once; lookup, persistence and the callback all happen on an executor
        // thread, and log records go under TransportRuntime's class name.
        executor.execute(() -> {
            try {
                TransportBackend backend = backends.get(transportContext.getBackendName());
                // 后端未注册
                if (backend == null) {
                    String message =
                            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    LOGGER.warning(message);
                    onSchedule.onSchedule(new IllegalArgumentException(message));
                    return;
                }
                // 由后端处理事件
                EventInternal newEvent = backend.prepareEvent(event);
                // 持久化事件并安排上传
                workScheduler.runCriticalSection(
                        () -> {
                            // prepareEvent's result, not the original event, is saved. The save
                            // comes before the schedule call, both in one critical section.
                            eventSaver.persistEvent(transportContext, newEvent);
                            eventStore.schedule(transportContext, 1);
                            return null;
                        });
                // 传入null表示调度成功
                onSchedule.onSchedule(null);
            } catch (Exception ex) {
                // Exceptions from lookup, preparation or persistence are logged and handed to the
                // callback instead of escaping on the executor thread.
                LOGGER.warning("Error scheduling event " + ex.getMessage());
                onSchedule.onSchedule(ex);
            }
        });
    }
}
