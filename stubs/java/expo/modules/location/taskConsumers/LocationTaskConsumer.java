// Stand-in for expo-location's LocationTaskConsumer: receives the finished task.
package expo.modules.location.taskConsumers;

import tasks.PendingTask;

public class LocationTaskConsumer {
    public PendingTask finishedTask;

    public static void receiveTask(LocationTaskConsumer consumer, PendingTask task) {
        consumer.finishedTask = task;
    }
}
